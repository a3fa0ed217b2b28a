#!/usr/bin/env bash
# Construye y pasa las pruebas: bases nuevas en el MariaDB local y Maven bajo una pantalla Xvfb.
set -e
cd "$(dirname "$0")"
bash setup.sh --fresh
xvfb-run -a mvn -B test
